package countrydata

/** The backend's answer to the countries request: country codes. */
class CountriesResponse(val countries: List<String>?)
