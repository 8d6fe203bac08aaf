/*
 * TypedMember subtype with no extra fields or behavior.
 */
package com.evmedor.track.node.member;

public class ViewMember extends TypedMember {
}
