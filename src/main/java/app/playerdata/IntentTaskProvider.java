/*
 * Contract that supplies a sign-in Intent through a Task and accepts an account name.
 */
package app.playerdata;

import android.content.Intent;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.tasks.Task;

public interface IntentTaskProvider 
{
    @RecentlyNonNull 
    public Task<Intent> getSignInIntent();
    public void setAccountName(@RecentlyNonNull String accountName);
}
