/*
 * Declares an empty open base class that other types can extend.
 */
package com.milatec.newApp.data.model

open class GlobalObject
