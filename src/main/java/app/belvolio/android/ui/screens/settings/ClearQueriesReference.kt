/*
 * Wraps a receiver as a no-argument function that calls clearQueries on it when invoked.
 */
package app.belvolio.android.ui.screens.settings

import app.belvolio.android.Database
import kotlin.jvm.internal.FunctionReferenceImpl

private class ClearQueriesReference(receiver: Any) :
    FunctionReferenceImpl(0, receiver, Database.Companion::class.java, "clearQueries", "clearQueries()V", 0),
    () -> Any? {
    override fun invoke() {
        (receiver as Database.Companion).clearQueries()
    }
}
