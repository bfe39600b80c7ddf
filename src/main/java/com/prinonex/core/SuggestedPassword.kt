/*
 * Holds a generated password string together with its SuggestedKind; both fields are mutable.
 */
package com.prinonex.core

data class SuggestedPassword (
    var `kind`: SuggestedKind, 
    var `password`: kotlin.String
){
    
    
    companion object
}
