package contract

/** Marks a class as a RIB's interactor. */
interface InteractorContract
