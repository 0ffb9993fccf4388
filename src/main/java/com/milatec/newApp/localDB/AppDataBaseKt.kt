/*
 * Holds a file-private name equal to AppDatabase's database file name.
 */
package com.milatec.newApp.localDB

private const val DATABASE = "Database-Room"
