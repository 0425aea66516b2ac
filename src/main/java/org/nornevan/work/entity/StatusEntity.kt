package org.nornevan.work.entity

/**
 * A homework state filter of the student's list: the state sent to the server (0 all, 2 open,
 * 3 finished) and its label.
 */
data class StatusEntity(val id: Int, val name: String)
