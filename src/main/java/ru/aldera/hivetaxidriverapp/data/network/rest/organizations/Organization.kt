package ru.aldera.hivetaxidriverapp.data.network.rest.organizations

/** A taxi park the app can work for. */
class Organization(val packageName: String, val orgName: String)
