package com.example.example

/**
 * An entry of the overlay effect list ("items" of EffectResponseModel).
 */
typealias ItemsItem = EffectItems
