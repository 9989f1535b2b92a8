/*
 * Only listener kind 12 reacts to a click on the ticket card's button. It reads the view's
 * presenter and either switches its status between 1 and 2 or, for any other status, opens the
 * dialer on the phone of the latest cached info.
 */
package a4

import android.content.Intent
import android.net.Uri
import android.view.View
import app.talvotra.TalvoTraInfoPresenter
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketicketinfo.TalvoTraInfoView

/** Kind 12: the ticket card's button does what its label says: close an open ticket, repeat a closed one, else call. */
class HitchhikeClickListener(private val view: TalvoTraInfoView, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind != 12) return
        val presenter = view.presenter as TalvoTraInfoPresenter
        // Status is narrowed with toInt before matching, so 1 becomes 2 and 2 becomes 1, while 0
        // or 3 fall through to the dialer.
        when (presenter.status.toInt()) {
            1 -> presenter.changeStatus(2)
            2 -> presenter.changeStatus(1)
            else -> view.context.startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + presenter.info.replayCache.last()?.phone))
            )
        }
    }
}
