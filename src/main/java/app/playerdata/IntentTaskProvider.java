package app.playerdata;

import android.content.Intent;

import androidx.annotation.RecentlyNonNull;

import tasks.PendingTask;

public interface IntentTaskProvider 
{
    /**
     * Sign-in intent is delivered asynchronously; the result is never null.
     */
    @RecentlyNonNull 
    public PendingTask<Intent> getSignInIntent();
    public void setAccountName(@RecentlyNonNull String accountName);
}
