package app.novel.ads.core.model.policy;

/** Cloud policy "reward_video_backup_policy". */
public class RewardBackupPolicy {
    /**
     * Text, not a boolean. Gson leaves it null when the key is absent.
     */
    public String enabled;
}
