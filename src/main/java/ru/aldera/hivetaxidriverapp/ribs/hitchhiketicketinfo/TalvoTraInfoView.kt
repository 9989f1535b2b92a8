package ru.aldera.hivetaxidriverapp.ribs.hitchhiketicketinfo

import android.annotation.SuppressLint
import android.content.Context
import app.talvotra.TalvoTraInfoPresenter
import app.talvotra.TalvoTraInfoRenderer
import extensions.launchInView
import m3.TalvoTraInfoBinding
import ru.aldera.hivetaxidriverapp.common.baserib.BaseRibView
import uz.royaltaxi.driver.R
import w5.TalvoTraInfo

/** The hitchhike ticket card. */
@SuppressLint("ViewConstructor")
@Suppress("UNCHECKED_CAST")
class TalvoTraInfoView(context: Context, presenter: TalvoTraInfoPresenter) :
    BaseRibView(context, R.layout.view_hitchhike_ticket_info, presenter) {

    @JvmField
    val binding = TalvoTraInfoBinding(this)

    init {
        launchInView(presenter.info, TalvoTraInfoRenderer(this, null) as suspend (TalvoTraInfo?) -> Unit)
    }

    /** Lays the card out again after its rows changed. */
    fun refreshLayout() = requestLayout()
}
