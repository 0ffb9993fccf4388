package com.milatec.newApp.data.model

import com.milatec.newApp.data.managers.ReadingsDataManager

import java.io.Serializable

/**
 * Serializable, so every non-null field value, including measurement, lastCategory and the
 * entities, must be Serializable too, or serialization fails.
 */
class ArgAddReading(
    /**
     * the plan withing the reading entered
     */
    var planId: String?,
    /** the reading date and time. each reading have time in it */
    var dateTime: String?,
    /**  the reading type, -1 when not set  */
    var typeReading: Int? = -1,
    /**  adapter position of the child item, -1 when not set  */
    var childPos: Int = -1,
    /**  adapter position of the parent item, -1 when not set  */
    var parentPos: Int = -1,
    /** whether the readings list in the home page should be rebuilt after the reading is saved */
    var isNeedUpdateHomePage: Boolean = true,
    /** this field refer to the source that open AddReadingFragment */
    var sourcePage: Int,
    var isEdit: Boolean,
    var measurement: Measurement?,
    var lastCategory: ReadingsDataManager.DataClickFilter = ReadingsDataManager.DataClickFilter(),
    /** for  Blood sugar and consumption and ua*/
    var measureValue: String = "",
    /**
     * an indicator for add or edit method.
     * */
    var postMethod: Boolean = true,

    var entityReading: EntityReading? = null,
    var entityConsumption: EntityConsumption? = null

) : Serializable {

    /** The history list's names: simpleMode is isNeedUpdateHomePage, previousFragment the source page. */
    constructor(planId: String?, dateTime: String?, readingTypeId: Int?, simpleMode: Boolean, previousFragment: Int,
                editMode: Boolean, measurement: Measurement?, filterCategory: ReadingsDataManager.DataClickFilter,
                measureValue: String) :
            this(planId = planId, dateTime = dateTime, typeReading = readingTypeId, isNeedUpdateHomePage = simpleMode,
                sourcePage = previousFragment, isEdit = editMode, measurement = measurement, lastCategory = filterCategory,
                measureValue = measureValue)

    /**
     * Only the plan, date, type and positions are printed; measurement, entities and flags are
     * left out.
     */
    override fun toString(): String {
        return "planId: $planId, " +
                "dateTime: $dateTime, " +
                "typeReading: $typeReading, " +
                "childPos: $childPos, " +
                "parentPos: $parentPos"
    }
}
