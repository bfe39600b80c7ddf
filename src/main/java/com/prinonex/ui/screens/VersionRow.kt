/*
 * Holds one identified row's label, value and a secret flag.
 */
package com.prinonex.ui.screens

private data class VersionRow(
    val id: String,
    val label: String,
    val value: String,
    val secret: Boolean,
)
