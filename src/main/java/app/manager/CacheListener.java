package app.manager;

/**
 * Listener type held by CacheManager (get/set only; nothing calls it yet).
 */
public interface CacheListener {
}
