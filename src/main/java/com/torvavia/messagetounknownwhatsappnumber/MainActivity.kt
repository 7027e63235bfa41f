/*
 * Builds a WhatsApp send link from a phone number the user types and opens it with a view intent.
 * When the button is tapped, the number has its whitespace and a leading plus removed, and its
 * length then decides what happens. Over 11 characters it is used unchanged, 10 or 11 get 91 put
 * in front, and anything shorter shows an error toast and stops.
 */
package com.torvavia.messagetounknownwhatsappnumber

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<TextView>(R.id.welcomemessage).text = getwelcomemessage()
        findViewById<Button>(R.id.sendbutton).setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View) {
                // This toast appears before the number is checked, so it also shows for input that
                // is then rejected.
                Toast.makeText(this@MainActivity,"Opening WhatsApp",Toast.LENGTH_LONG).show()
                var phonenumber = findViewById<EditText>(R.id.phonenumber).text.toString()
                // Every whitespace character is removed, so "98765 43210" becomes "9876543210",
                // which is 10 characters long and gets 91 put in front.
                phonenumber = phonenumber.replace("\\s".toRegex(), "")
                if(phonenumber.startsWith("+"))
                {
                    // Only one leading plus is dropped, and other characters that are not digits
                    // stay and count toward the length.
                    phonenumber = phonenumber.substring(1,phonenumber.length)
                }
                var url ="https://api.whatsapp.com/send?phone="
                if(phonenumber.length>11)
                {
                    url = "https://api.whatsapp.com/send?phone=$phonenumber"
                }
                else if(phonenumber.length<12 && phonenumber.length>9)
                {
                    // 10 or 11 digits: prefix country code 91
                    url = "https://api.whatsapp.com/send?phone=91$phonenumber"
                }
                else
                {
                    Toast.makeText(this@MainActivity,"Invalid Phone Number",Toast.LENGTH_LONG).show()
                    return
                }
                // The system chooses which installed app handles the link.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        })
    }

    fun getwelcomemessage():String
    {
        return "Send Message Here"
    }
}
