package model

/** What a StopListProviderHolder provides. */
interface ProviderResult
