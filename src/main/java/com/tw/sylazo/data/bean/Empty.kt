/*
 * An empty class with no state or behaviour, only a distinct type.
 */
package com.tw.sylazo.data.bean

class Empty
