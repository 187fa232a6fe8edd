/*
 * Declares no constants or methods, so implementing it adds no members.
 */
package com.alvatra.remind.drinkwater.event;

public interface EventTag {
}
