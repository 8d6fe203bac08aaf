/*
 * TypedMember subtype that adds no fields or behavior of its own.
 */
package com.evmedor.track.node.binding;

import com.evmedor.track.node.member.TypedMember;

public class ClickMember extends TypedMember {
}
