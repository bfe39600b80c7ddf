// What the decompiled dialog texts of the screens (ComposableSingletons$AccountKt and the holders like it) reach
// under R8's names: the composer (pt, bi0), a button's RowScope (gt1), the lambda types (hh0, ih0), the
// restartable lambda (is). Each forwards to the real Compose runtime; ad2.b takes bi0 beside Composer. The merged
// lambda classes that call the holders' entry points are in DialogTextLambdas.kt.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambdaInstance

/** The composer as a decompiled lambda body takes it; the bodies cast it to bi0. */
abstract class pt(@JvmField val composer: Composer)

/**
 * The composer with the two calls the bodies make under R8's names. Compose's Composer is sealed, so this wraps it:
 * the bodies hand it to ad2.b, whose overload for it passes the composer on to Text.
 */
@OptIn(InternalComposeApi::class)
class bi0(composer: Composer) : pt(composer) {
    /** shouldExecute, in R8's argument order. */
    fun Q(flags: Int, parametersChanged: Boolean): Boolean = composer.shouldExecute(parametersChanged, flags)

    fun T() = composer.skipToGroupEnd()
}

/** The RowScope of a button's content. */
class gt1(scope: RowScope) : RowScope by scope

/** A composable lambda without a receiver: (Composer, changed). */
interface hh0 : Function2<Any?, Any?, Any?>

/** A composable lambda with a receiver: (scope, Composer, changed). */
interface ih0 : Function3<Any?, Any?, Any?, Any?>

/** ComposableLambdaImpl(key, tracked, block): the restartable lambda the holders keep. */
@OptIn(InternalComposeApi::class)
class `is`(key: Int, tracked: Boolean, block: Any) : hh0, ih0 {
    private val lambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(composer: Any?, changed: Any?): Any? = lambda.invoke(composer as Composer, changed as Int)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        lambda.invoke(scope, composer as Composer, changed as Int)
}
