package app.novel.ads.core.model.result;

/**
 * A reply to a coin award or its doubling.
 */
public class RewardResult extends PerformResult {
}
