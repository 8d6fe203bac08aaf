package com.evmedor.full.entity;

import androidx.room.Entity;

//数据表
@Entity
public class AppEntity {
}
