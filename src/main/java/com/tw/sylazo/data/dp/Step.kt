/*
 * Room table row pairing a step value with its date, both stored as text.
 */
package com.tw.sylazo.data.dp

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Inserting with id 0 makes Room generate the key.
 */
@Entity(tableName = "Step")
data class Step(
    @PrimaryKey(autoGenerate = true)

    val id: Int,
    val stepValue: String,
    val stepDate: String
)
