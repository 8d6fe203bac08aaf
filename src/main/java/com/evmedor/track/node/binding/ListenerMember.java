/*
 * TypedMember subtype with no extra fields or behavior.
 */
package com.evmedor.track.node.binding;

import com.evmedor.track.node.member.TypedMember;

public class ListenerMember extends TypedMember {
}
