package com.pelleza.link

/**
 * Optional prefilled data to be supplied to Link
 *
 * @param phoneNumber The phone number of the user
 * @param dateOfBirth The user's date of birth
 */
data class SubmissionData(
    val phoneNumber: String? = null,
    val dateOfBirth : String? = null
)
