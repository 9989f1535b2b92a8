package ru.aldera.hivetaxidriverapp.ribs.inspection

import app.dialog.DefaultDialogDependencies
import app.inspection.InspectionInteractor
import app.rib.Router

/** The vehicle inspection screen. */
class InspectionRouter(interactor: InspectionInteractor) : Router(DefaultDialogDependencies { interactor })
