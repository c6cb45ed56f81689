package com.example.myapplication.zNetwork

/**
 * The ip-api.com service that RetrofitInstance creates; nothing calls it yet.
 */
interface IpApiService
