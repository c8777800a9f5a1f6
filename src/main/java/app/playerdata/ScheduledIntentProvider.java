/*
 * Supplies an Intent through a Task and schedules by channel id and millisecond trigger time.
 */
package app.playerdata;

import android.content.Intent;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.tasks.Task;

public interface ScheduledIntentProvider 
{
    @RecentlyNonNull
    public Task<Intent> getIntent();
    public void schedule(@RecentlyNonNull String channelId,
                  long triggerAtMillis);
}
