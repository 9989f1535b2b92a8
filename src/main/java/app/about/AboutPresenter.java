/*
 * Turns About-screen events into page openings. handleEvent checks the event against the
 * AboutEvents constants in turn and, for privacy policy, terms and help, passes a fixed web
 * address to AboutRouter.openLink. The constructor keeps the component and builds a Tracker from
 * its analytics.
 */
package app.about;

import m2.AboutEvent;

import p1.Tracker;

import ru.aldera.hivetaxidriverapp.ribs.about.AboutRouter;

import presentation.BasePresenter;

import v3.AboutEvents;

import x2.AboutActions;

import i3.AboutComponent;

public final class AboutPresenter extends BasePresenter implements AboutActions {

    public final AboutComponent component;
    public final Tracker tracker;

    public AboutPresenter(AboutComponent component) {
        this.component = component;
        tracker = new Tracker(component.analytics(), 1);
    }

    /**
     * An event equal to none of the constants does nothing; a null event throws
     * NullPointerException from equals.
     */
    public final void handleEvent(AboutEvent event) {
        if (event.equals(AboutEvents.VERSION)) {
            // The version entry opens no link
        } else if (event.equals(AboutEvents.PRIVACY_POLICY)) {
            AboutRouter.openLink("https://www.company.example/privacy-policy");
        } else if (event.equals(AboutEvents.TERMS)) {
            AboutRouter.openLink("https://www.company.example/terms");
        } else if (event.equals(AboutEvents.HELP)) {
            AboutRouter.openLink("http://help.vendor.example");
        }
    }
}
