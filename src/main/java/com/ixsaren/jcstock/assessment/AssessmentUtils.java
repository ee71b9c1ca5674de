/*
 * A final class in the assessment package that declares no members.
 */
package com.ixsaren.jcstock.assessment;

public final class AssessmentUtils {
}
