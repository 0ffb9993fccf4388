/*
 * Groups one UnitsHeader with its list of UnitType options.
 */
package com.milatec.newApp.data.model

data class UnitsSection(var unitsHeaderWeight: UnitsHeader, var listTypes: List<UnitType>)
