package app.playerdata;

import android.content.Intent;

import androidx.annotation.RecentlyNonNull;

import tasks.PendingTask;

public interface ScheduledIntentProvider 
{
    @RecentlyNonNull
    public PendingTask<Intent> getIntent();
    /**
     * channelId must be non-null; triggerAtMillis gives the trigger time in milliseconds.
     */
    public void schedule(@RecentlyNonNull String channelId,
                  long triggerAtMillis);
}
