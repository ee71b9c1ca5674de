/*
 * Declares the type queries and transformations a caller needs over the reflection library's
 * marker types, on top of those inherited from TypeSystemOptimizationContext. The methods chain
 * through the markers they return: a type leads to its constructor through getConstructorOf or
 * typeConstructorOf, then to parameters, variances and bounds. A simple type leads to its
 * arguments and their variance and type. Captured and flexible types are first reached through the
 * nullable asCapturedType and asFlexibleType, whose results feed the capture and bound queries.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemOptimizationContext
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker

/**
 * Every member is abstract, so an implementation must supply all of them as well as the inherited
 * ones.
 */
interface TypeSystemContext : TypeSystemOptimizationContext{
    fun isNothingType(type: KotlinTypeMarker): Boolean
    /**
     * Accepts any KotlinTypeMarker, while upperBoundOfFlexible requires a FlexibleTypeMarker, so
     * the lower bound can be asked for without a prior cast.
     */
    fun lowerBoundIfFlexible(type: KotlinTypeMarker): KotlinTypeMarker

    fun getArguments(type: SimpleTypeMarker): List<TypeArgumentMarker>

    /**
     * Keeps the result a SimpleTypeMarker; withNullabilityOf is the variant for any
     * KotlinTypeMarker.
     */
    fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleTypeMarker

    fun getParameterClassifier(constructor: TypeConstructorMarker): TypeParameterMarker?

    fun isMarkedNullable(type: SimpleTypeMarker): Boolean

    fun getCaptureStatus(type: CapturedTypeMarker): CaptureStatus

    fun argumentsCount(type: SimpleTypeMarker): Int

    fun getCapturedLowerType(type: CapturedTypeMarker): SimpleTypeMarker?

    fun isStubType(type: SimpleTypeMarker): Boolean

    fun isIntersection(constructor: TypeConstructorMarker): Boolean

    fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean

    /**
     * Looks up supertypes by constructor; supertypesOfType does the same from a type, and both
     * return SimpleTypeMarker collections.
     */
    fun supertypesOf(constructor: TypeConstructorMarker): Collection<SimpleTypeMarker>

    fun getParameterOf(parameter: TypeParameterDescriptorMarker): TypeParameterMarker?

    fun collectSubtypes(type: KotlinTypeMarker, constructor: TypeConstructorMarker): MutableList<KotlinTypeMarker>?

    fun isIntegerLiteralType(constructor: TypeConstructorMarker): Boolean

    fun isCommonFinalClassConstructor(constructor: TypeConstructorMarker): Boolean

    fun isProjectionNotNull(constructor: TypeConstructorMarker): Boolean

    fun areEqualConstructors(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean

    /**
     * This, asCapturedType, asCapturedTypeConstructor and asDefinitelyNotNull return nullable
     * results, so callers test for null before calling methods such as getCaptureStatus that need
     * the narrower marker.
     */
    fun asFlexibleType(type: SimpleTypeMarker): FlexibleTypeMarker?

    fun getArgumentOfProjection(projection: CapturedTypeProjectionMarker): TypeArgumentMarker

    /**
     * Gives the variance of a use-site argument; getParameterVariance gives the declared variance
     * of a parameter, and both return TypeVariance.
     */
    fun getVariance(argument: TypeArgumentMarker): TypeVariance

    fun getFlexibleBounds(type: FlexibleTypeMarker): FlexibleTypeBoundsMarker?

    fun getTypeOfArgument(argument: TypeArgumentMarker): SimpleTypeMarker

    fun asCapturedTypeConstructor(type: KotlinTypeMarker): CapturedTypeConstructorMarker?

    fun makeDefinitelyNotNull(type: SimpleTypeMarker): SimpleTypeMarker
    fun isNotNullable(type: SimpleTypeMarker): Boolean
    fun isCapturedFromArguments(type: CapturedTypeMarker): Boolean

    fun isBuiltinType(type: KotlinTypeMarker): Boolean

    /**
     * Returns a nullable KotlinTypeMarker, unlike makeDefinitelyNotNull, whose SimpleTypeMarker
     * result is never null.
     */
    fun withoutNullability(type: SimpleTypeMarker): KotlinTypeMarker?

    fun getTypeConstructor(type: KotlinTypeMarker): TypeVariableTypeConstructorMarker

    fun withNullabilityOf(type: KotlinTypeMarker, nullable: Boolean): KotlinTypeMarker

    fun getParameterVariance(parameter: TypeParameterMarker): TypeVariance

    fun asCapturedType(type: KotlinTypeMarker): CapturedTypeMarker?

    fun upperBoundOf(bounds: FlexibleTypeMarker): KotlinTypeMarker

    fun getUpperBounds(parameter: TypeParameterMarker): List<SimpleTypeMarker>

    fun isDynamicType(type: KotlinTypeMarker): Boolean

    fun hasFlexibleMarker(type: SimpleTypeMarker): Boolean

    /**
     * Works on any KotlinTypeMarker and returns the general TypeConstructorMarker;
     * typeConstructorOf accepts only a SimpleTypeMarker.
     */
    fun getConstructorOf(type: KotlinTypeMarker): TypeConstructorMarker

    fun isNothingOrNullableNothing(type: KotlinTypeMarker): Boolean

    fun upperBoundOfFlexible(type: FlexibleTypeMarker): KotlinTypeMarker

    fun parametersCount(constructor: TypeConstructorMarker): Int

    fun isStubTypeForBuilderInference(type: SimpleTypeMarker): Boolean

    fun isRawType(type: SimpleTypeMarker): Boolean

    fun makeNullable(type: SimpleTypeMarker): KotlinTypeMarker

    /**
     * Index-based counterpart of getParameters. Its result is non-null, so the signature has no
     * way to report a missing index.
     */
    fun getParameterAt(constructor: TypeConstructorMarker, index: Int): TypeParameterMarker

    fun getCapturedProjection(type: CapturedTypeMarker): CapturedTypeProjectionMarker

    /**
     * Returns a non-null argument of a SimpleTypeMarker, while getArgumentOrNull accepts any
     * KotlinTypeMarker and may return null.
     */
    fun getArgumentAt(type: SimpleTypeMarker, index: Int): TypeArgumentMarker

    fun isCapturedStarProjection(type: SimpleTypeMarker): Boolean

    fun typeConstructorOf(type: SimpleTypeMarker): TypeConstructorMarker

    fun getParameters(constructor: TypeConstructorMarker): List<TypeParameterMarker>

    fun asDefinitelyNotNull(type: FlexibleTypeMarker): DefinitelyNotNullTypeMarker?

    fun intersectTypes(types: List<SimpleTypeMarker>): SimpleTypeMarker

    fun getArgumentOrNull(type: KotlinTypeMarker, index: Int): TypeArgumentMarker?

    fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean

    /**
     * Reads variable constructors by index, with parametersCountOfVariable giving their count.
     */
    fun getArgumentOfVariable(constructor: TypeVariableTypeConstructorMarker, index: Int): TypeArgumentMarker

    fun isStarProjection(argument: TypeArgumentMarker): Boolean

    fun isPrimitiveType(type: SimpleTypeMarker): Boolean

    fun isCapturedWithDefault(type: CapturedTypeMarker): Boolean

    fun isSuspendFunction(type: SimpleTypeMarker): Boolean

    fun parametersCountOfVariable(constructor: TypeVariableTypeConstructorMarker): Int

    fun captureFromConstructor(constructor: CapturedTypeConstructorMarker): KotlinTypeMarker

    fun getFirstArgument(type: SimpleTypeMarker): TypeArgumentMarker

    fun supertypesOfType(type: KotlinTypeMarker): Collection<SimpleTypeMarker>

    fun isSingleClassifierType(type: KotlinTypeMarker): Boolean

    fun unwrapSubstitution(type: SimpleTypeMarker): KotlinTypeMarker

    /**
     * Returns a TypeCheckerState.SupertypesPolicy, not a TypeCheckerState itself.
     */
    fun createTypeCheckerState(type: KotlinTypeMarker): TypeCheckerState.SupertypesPolicy

    fun isNullableType(type: KotlinTypeMarker): Boolean

    /**
     * Takes the same CaptureStatus that getCaptureStatus reports. The result is nullable, so
     * callers must handle the case where no captured type comes back.
     */
    fun captureIfNeeded(type: KotlinTypeMarker, status: CaptureStatus): KotlinTypeMarker?

    fun isSameParameter(parameter: TypeParameterMarker, constructor: TypeConstructorMarker?): Boolean

    fun isTypeParameterType(type: SimpleTypeMarker): Boolean

    fun isLocalType(constructor: TypeConstructorMarker): Boolean

    fun isPrimitiveArray(type: KotlinTypeMarker): Boolean
}
