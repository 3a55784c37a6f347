/*
 * The types are covariant, so EmptyResult, a ResultBase<Nothing>, fits any ResultBase<T>.
 */
package app.ui.util

/** The outcome of a branch: a value (ValueResult) or nothing (EmptyResult). */
sealed class ResultBase<out T>

object EmptyResult : ResultBase<Nothing>() {
    /**
     * JvmField exposes the object to Java as a static field.
     */
    @JvmField
    val instance: EmptyResult = this
}

class ValueResult<out T>(val value: T) : ResultBase<T>()
