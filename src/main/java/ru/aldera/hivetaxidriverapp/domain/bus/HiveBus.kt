package ru.aldera.hivetaxidriverapp.domain.bus

import com.squareup.otto.Bus

/** The app's event bus; events are posted and received on the main thread. */
class HiveBus : Bus()
