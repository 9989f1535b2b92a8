/*
 * Shows the registration title as a bare text screen, and its companion's start opens it from any
 * Context.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import uz.royaltaxi.driver.R

/** The driver's registration screen. */
class ActivityStartRegistration : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.registration_title) })
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application,
         * start this screen; Android rejects such a start without it.
         */
        fun start(context: Context) =
            context.startActivity(Intent(context, ActivityStartRegistration::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
