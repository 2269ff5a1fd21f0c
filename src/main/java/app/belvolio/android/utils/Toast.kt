/*
 * Shows a short toast from a string or a string resource.
 */
package app.belvolio.android.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.toast(@StringRes messageId: Int) = toast(getString(messageId))
