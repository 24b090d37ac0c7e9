/*
 * Pairs a status string with a list of User entries.
 */
package com.miverix.kotlinmvvm.model

data class Staff(
    val status: String,
    val users: List<User>
)
