/*
 * Builds the last-level and wipe alert dialogs without showing them; the caller shows each dialog
 * and passes the listener that runs on confirm.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.oblerio.lqlib.R

/**
 * The game's dialogs; the listener runs when the player confirms.
 */
object GameDialogs {

    /**
     * The dialog has only an OK button and no negative button.
     */
    fun createLastLevelDialog(context: Context, onConfirm: DialogInterface.OnClickListener): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.last_level_title)
            .setMessage(R.string.last_level_message)
            .setPositiveButton(android.R.string.ok, onConfirm)
            .create()

    /**
     * The cancel button has a null listener, so pressing it only dismisses the dialog.
     */
    fun createWipeDialog(context: Context, onConfirm: DialogInterface.OnClickListener): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.wipe_title)
            .setMessage(R.string.wipe_message)
            .setPositiveButton(R.string.wipe_confirm, onConfirm)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
