/*
 * Robolectric tests drive MainActivity through its views: each test types a number, clicks send,
 * then checks the activity start the shadow recorded or the latest toast.
 */
package com.torvavia.messagetounknownwhatsappnumber

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a fresh test instance per test method, so each test gets its own set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun send(number: String): Intent? {
        activity.findViewById<EditText>(R.id.phonenumber).setText(number)
        activity.findViewById<Button>(R.id.sendbutton).performClick()
        // nextStartedActivity removes the oldest recorded start, so each call returns its own
        // click's intent, or null if none started.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun showsWelcomeMessage() {
        assertEquals("Send Message Here", activity.findViewById<TextView>(R.id.welcomemessage).text.toString())
    }

    @Test
    fun sendOpensChatWithCountryCode() {
        val intent = send("+91 98765 43210")
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        assertEquals("https://api.whatsapp.com/send?phone=919876543210", intent?.dataString)
        // Without a leading plus the expected link still starts with 91.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210", send("98765 43210")?.dataString)
    }

    @Test
    fun sendShowsInvalidForShortNumber() {
        // Null here means the click started no activity.
        assertEquals(null, send("12345"))
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast())
    }
}
