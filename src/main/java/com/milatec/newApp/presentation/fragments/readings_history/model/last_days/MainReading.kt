/*
 * Pairs the raw readings with their LastDaysGroup chart groups, held in a map keyed by integer.
 */
package com.milatec.newApp.presentation.fragments.readings_history.model.last_days

import com.milatec.newApp.data.model.Reading
import java.util.ArrayList
import java.util.HashMap

class MainReading(
    var readingsList: ArrayList<Reading>,
    var lastGroupMap: HashMap<Int, LastDaysGroup>
)
