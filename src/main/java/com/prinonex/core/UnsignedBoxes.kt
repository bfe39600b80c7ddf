@file:JvmName("UnsignedBoxes")

package com.prinonex.core

// Boxing of unsigned values for the Java converters, which cannot call UInt.box-impl and the like.

@JvmName("box")
fun boxUByte(value: Byte): UByte? = value.toUByte()

@JvmName("box")
fun boxUInt(value: Int): UInt? = value.toUInt()

@JvmName("box")
fun boxULong(value: Long): ULong? = value.toULong()

@JvmName("value")
fun valueOf(box: UByte?): Byte = box!!.toByte()

@JvmName("value")
fun valueOf(box: UInt?): Int = box!!.toInt()

@JvmName("value")
fun valueOf(box: ULong?): Long = box!!.toLong()
