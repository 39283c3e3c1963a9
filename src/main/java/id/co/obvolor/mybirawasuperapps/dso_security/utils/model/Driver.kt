/*
 * Holds a driver's position, bearing and identity fields. Because every parameter has a default,
 * Kotlin adds a no-argument constructor, and @Keep exempts the class from shrinking.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.utils.model

import androidx.annotation.Keep

@Keep
data class Driver(
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val bearing: Float = 0f,
    val teknisiId: String = "",
    val tourId: String = "",
    val nama: String = "",
    val witel: String = "",
    val sector: String = "",
    val nik: String = "",
    val notelp: String = ""
)
