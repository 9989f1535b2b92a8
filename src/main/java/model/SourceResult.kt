package model

/** What an ItemSourceProvider provides. */
interface SourceResult
