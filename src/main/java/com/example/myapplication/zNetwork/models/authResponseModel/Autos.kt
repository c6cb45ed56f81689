package com.example.myapplication.zNetwork.models.authResponseModel

/** The driver's vehicle info held in the home state; no field of it is read. */
class Autos
