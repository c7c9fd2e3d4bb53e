create schema if not exists agtemplate;

create sequence if not exists agtemplate.sq_agtemplate_tb_template;

create table if not exists agtemplate.tb_template (
    id integer,
    nome varchar,
    constraint tb_template_pkey primary key (id)
);

create table if not exists agtemplate.log (
    sistemaLog varchar,
    moduloLog varchar,
    tipoLog varchar,
    log varchar,
    data timestamp
);
