package ru.aldera.hivetaxidriverapp.ribs.registration

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import uz.royaltaxi.driver.R

/** The screen where a car account enters its PIN. */
class ActivityInitPin : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.pin_title) })
    }
}
