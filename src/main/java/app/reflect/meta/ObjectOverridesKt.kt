/*
 * Decides whether a Kotlin reflection descriptor is a real member backed by a Java method with the
 * signature of equals, hashCode or toString from java.lang.Object. The extension takes the Java
 * method out of the descriptor's source element, and the name switch then checks the parameters.
 */
package app.reflect.meta

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElement
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod

// 参数类型是否为 java.lang.Object
private fun isEqualsParameterObject(function: JavaMethod): Boolean {
    // Returns false unless there is exactly one parameter whose type is a classifier type, so
    // arrays and primitives never match.
    val paramType = function.valueParameters.singleOrNull()?.type as? JavaClassifierType ?: return false
    val classifier = paramType.classifier
    if (classifier is JavaClass) {
        val fqName = classifier.fqName
        return fqName != null && fqName.asString() == "java.lang.Object"
    }
    return false
}

// Object 方法签名
private fun isObjectMethodSignature(function: JavaMethod): Boolean {
    return when (function.name.asString()) {
        "equals" -> isEqualsParameterObject(function)
        "toString", "hashCode" -> function.valueParameters.isEmpty()
        else -> false
    }
}

// 是否是 Object 方法的重写
fun CallableMemberDescriptor.isObjectMethodOverride(): Boolean {
    val javaMethod = (source as? JavaSourceElement)?.javaElement as? JavaMethod
    // kind.isReal rejects kinds that are not real, such as fake overrides, so an inherited equals
    // does not count as an override here.
    return kind.isReal && javaMethod != null && isObjectMethodSignature(javaMethod)
}
