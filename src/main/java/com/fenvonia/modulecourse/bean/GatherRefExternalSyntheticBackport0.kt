/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.fenvonia.modulecourse.bean

class GatherRefExternalSyntheticBackport0
