package app.manager;

/**
 * Listener type held by CacheManager (get/set only).
 */
public interface CacheListener {
}
