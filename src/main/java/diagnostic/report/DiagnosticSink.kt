/*
 * Declares a receiver for reports keyed by file path, position, scope name, scope kind and name,
 * and provides a sink that discards them all.
 */
package diagnostic.report

import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind

interface DiagnosticSink {
    fun isEnabled(): Boolean
    fun report(
        filePath: String,
        position: Position,
        scopeFqName: String,
        scopeKind: ScopeKind,
        name: String
    )

    object NoOpSink : DiagnosticSink {
        // Reports itself disabled; report ignores its arguments.
        override fun isEnabled(): Boolean = false

        override fun report(
            filePath: String,
            position: Position,
            scopeFqName: String,
            scopeKind: ScopeKind,
            name: String
        ) = Unit
    }
}
